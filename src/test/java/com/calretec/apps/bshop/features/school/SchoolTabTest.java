package com.calretec.apps.bshop.features.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.features.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The School tab's article list and an article's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SchoolTabTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theArticleListOpensTheTappedArticle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.bottom_tabs);
        tabs.selectTab(tabs.getTabAt(2));
        View school = activity.getSupportFragmentManager().getFragments().stream()
                .filter(SchoolFragment.class::isInstance).findFirst().get().getView();
        RecyclerView list = school.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getChildCount() > 1);
        assertEquals("商学院", ((TextView) school.findViewById(R.id.title)).getText().toString());
        // position 0 is the banner header, 1 the first article
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("id"));
    }

    @Test
    public void theDetailShowsTheArticle() {
        Intent intent = new Intent().putExtra("id", "a2");
        SchoolDetailActivity detail = Robolectric.buildActivity(SchoolDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.pub_title);
        TestBackend.waitFor(() -> title.getText().toString().equals("门店经营第2课"));
        assertEquals("陈老师", ((TextView) detail.findViewById(R.id.pub_name)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.pub_content)).getText().toString().contains("陈列与促销"));
    }
}
