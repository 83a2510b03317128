/*
 * Read-only list of the goods in one stock count. Each row holds a picture reference, a name, a
 * barcode and a spec, all as Strings, with no quantity field.
 */
package com.calretec.apps.bshop.data.home.menu.goods.check;

import java.util.List;

/**
 * The goods of one stock count.
 */
public class CheckDetailListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String skuPic;
        private String skuName;
        private String barcode;
        private String skuSpec;

        public String getSkuPic() {
            return skuPic;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getSkuSpec() {
            return skuSpec;
        }
    }
}
