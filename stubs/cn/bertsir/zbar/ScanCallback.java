// Stand-in for the ZBar scanner's result callback: receives each decoded code on the main thread.
package cn.bertsir.zbar;

public interface ScanCallback {
    void onScanResult(String content);
}
