/*
 * Robolectric tests that run the app against its local database. They cover the home screen's
 * sub-tabs, the detail, "more" and search screens, and keyword matching. Most tests begin from
 * Hosts.seededMain, add rows through the DAOs, then tap views and follow the started activity with
 * Hosts.follow. The private helpers find the home fragment, switch sub-tabs, tap grid items and
 * read texts, ratings and item counts.
 */
package com.ixrotra.movie143;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.dao.MovieDao;
import com.ixrotra.movie143.dao.ShortDramaDao;
import com.ixrotra.movie143.entitys.Movie;
import com.ixrotra.movie143.entitys.ShortDrama;
import com.ixrotra.movie143.host.DataServer;
import com.ixrotra.movie143.more.MoviesMoreActivity;
import com.ixrotra.movie143.search.SearchActivity;
import com.ixrotra.movie143.show.MovieShowActivity;
import com.ixrotra.movie143.ui.mime.main.MainActivity;
import com.ixrotra.movie143.ui.mime.main.fra.OneMainFragment;
import com.kmbz.nnsp.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Each test reassigns this field; one, tabTitles and page read the home fragment from it.
     */
    private MainActivity main;

    @Test
    public void firstRunSeedsBothTablesAndLaterRunsBuildTabsFromTheDatabase() throws Exception {
        main = Hosts.seededMain();
        // The home tabs appear in a fixed order, and page(i) refers to them by this index.
        assertEquals("[推荐, 新剧, 电视剧, 短剧, 电影]", tabTitles());
        assertEquals(8, movies().count());
        List<ShortDrama> dramas = dramas().queryLimit(99);
        assertEquals(8, dramas.size());
        for (ShortDrama d : dramas) {
            double score = Double.parseDouble(d.getScore());
            // Each seeded drama score has exactly one decimal place and lies between 5 and 10
            // inclusive.
            assertTrue(d.getScore(), d.getScore().matches("\\d+\\.\\d") && score >= 5 && score <= 10);
        }
        // On a second launch against the already seeded database, the server must receive zero
        // requests, so the tabs come from stored rows; try-with-resources closes the server
        // afterwards.
        try (DataServer server = Hosts.dataServer()) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The main looper is drained so that work posted during setup finishes before the tabs
            // are read.
            ShadowLooper.idleMainLooper();
            assertEquals("[推荐, 新剧, 电视剧, 短剧, 电影]", tabTitles());
            assertEquals(0, server.requests.get());
        }
    }

    @Test
    public void recommendedPageShowsHeaderBannerAndGrids() throws Exception {
        main = Hosts.seededMain();
        // Five movies scored 6.0 are added to the eight seeded ones.
        addMovies(5);
        View page = page(4);
        assertEquals("长河落日 8.6", text(page, R.id.tv_title) + " " + text(page, R.id.tv_score));
        // The header's rating is 4 stars for 8.6, because the score is halved and truncated (4.3
        // becomes 4).
        assertEquals(4, stars(page), 0);
        assertEquals(5, ((Banner<?, ?>) page.findViewById(R.id.banner)).getRealCount());
        assertEquals("[3, 4, 12]", List.of(count(page, R.id.rv_01), count(page, R.id.rv_02), count(page, R.id.rv_03)).toString());
        // Each tap is checked by matching the tapped item's title to the title on the detail
        // screen it opens.
        String title = tap(page.findViewById(R.id.rv_02), 1);
        assertEquals(title, text(Hosts.follow(main, MovieShowActivity.class), R.id.tv_show_title));
        page.findViewById(R.id.tv_more).performClick();
        Hosts.follow(main, MoviesMoreActivity.class);
    }

    @Test
    public void newDramaPageShowsMovieBannerHeaderDramaAndTenDramas() throws Exception {
        main = Hosts.seededMain();
        addDramas(3);
        View page = page(2);
        Banner<?, ?> banner = page.findViewById(R.id.banner);
        assertEquals(5, banner.getRealCount());
        // The view is looked up by the banner's current item rather than its real position, since
        // a looping banner's pager includes an extra page at each end.
        View shown = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(banner.getCurrentItem());
        shown.performClick();
        assertEquals(text(shown, R.id.bannerTitle), text(Hosts.follow(main, MovieShowActivity.class), R.id.tv_show_title));
        // The banner title must match exactly one stored movie.
        assertEquals(1, movies().queryByKeyword(text(shown, R.id.bannerTitle)).size());
        ShortDrama first = dramas().queryShortDrama(1);
        assertEquals("闪婚总裁 " + first.getScore(), text(page, R.id.tv_title) + " " + text(page, R.id.tv_score));
        // For example, a score of 9.1 halves to 4.55 and is shown as 4 stars.
        assertEquals((int) (Double.parseDouble(first.getScore()) / 2), stars(page), 0);
        assertEquals(10, count(page, R.id.rv_01));
        String title = tap(page.findViewById(R.id.rv_01), 3);
        assertEquals(title, text(Hosts.follow(main, MovieShowActivity.class), R.id.tv_show_title));
    }

    @Test
    public void shortDramaPageRanksEightWithBadgesOnTheFirstThree() throws Exception {
        main = Hosts.seededMain();
        // The eight added dramas score 4.0, below every seeded one, so they may fill the second
        // grid but must not enter the ranked row.
        addDramas(8);
        View page = page(3);
        RecyclerView row = page.findViewById(R.id.rv_01);
        assertEquals(8, row.getAdapter().getItemCount());
        assertEquals(15, count(page, R.id.rv_02));
        Map<String, Double> scores = dramas().queryLimit(99).stream()
                .collect(Collectors.toMap(ShortDrama::getTitle, d -> Double.valueOf(d.getScore())));
        double last = 10;
        for (int i = 0; i < 8; i++) {
            // Scrolling and idling are needed because a view holder exists only for a position
            // that has been laid out.
            row.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View item = row.findViewHolderForAdapterPosition(i).itemView;
            double score = scores.get(text(item, R.id.tv_title));
            // Scores must not rise along the row, and none may fall below 5, which rules out the
            // added 4.0 dramas.
            assertTrue(score <= last && score >= 5);
            last = score;
            // The rank badge is visible on positions 0–2 only.
            assertEquals("badge " + i, i < 3 ? View.VISIBLE : View.GONE, item.findViewById(R.id.iv_pm).getVisibility());
        }
        String title = tap(page.findViewById(R.id.rv_02), 14);
        assertEquals(title, text(Hosts.follow(main, MovieShowActivity.class), R.id.tv_show_title));
    }

    @Test
    public void detailShowsMovieOrDramaWithSixRelated() throws Exception {
        main = Hosts.seededMain();
        page(0).findViewById(R.id.imageView8).performClick();
        MovieShowActivity detail = Hosts.follow(main, MovieShowActivity.class);
        assertEquals("长河落日 剧情|历史 8.6 一位船工在大河上度过的一生。", texts(detail));
        assertEquals(4, stars(root(detail)), 0);
        assertEquals(6, count(root(detail), R.id.ry_movie));
        assertEquals("城南旧事", tap(detail.findViewById(R.id.ry_movie), 2));
        assertEquals("城南旧事", text(Hosts.follow(detail, MovieShowActivity.class), R.id.tv_show_title));

        page(1).findViewById(R.id.imageView8).performClick();
        detail = Hosts.follow(main, MovieShowActivity.class);
        // The drama detail has an empty type text, which produces the double space in the expected
        // string.
        assertEquals("闪婚总裁  " + dramas().queryShortDrama(1).getScore() + " 契约婚姻里的真心。", texts(detail));
        assertEquals(6, count(root(detail), R.id.ry_drama));
        assertEquals("重生之逆袭", tap(detail.findViewById(R.id.ry_drama), 1));
        assertEquals("重生之逆袭", text(Hosts.follow(detail, MovieShowActivity.class), R.id.tv_show_title));
    }

    @Test
    public void moreShowsAtMostTwentyOneMovies() throws Exception {
        main = Hosts.seededMain();
        // With 14 added movies there are 22 in total, so the 21 that are listed show the cap.
        addMovies(14);
        page(0).findViewById(R.id.tv_more).performClick();
        MoviesMoreActivity more = Hosts.follow(main, MoviesMoreActivity.class);
        assertEquals(21, count(root(more), R.id.recycler));
        assertEquals("长河落日", tap(more.findViewById(R.id.recycler), 0));
        assertEquals("长河落日", text(Hosts.follow(more, MovieShowActivity.class), R.id.tv_show_title));
    }

    @Test
    public void searchShowsMoviesFirstElseDramasElseNothing() throws Exception {
        main = Hosts.seededMain();
        one().requireView().findViewById(R.id.et_name).performClick();
        SearchActivity search = Hosts.follow(main, SearchActivity.class);
        // The search result reads as movie grid, drama grid, then whether the empty view shows;
        // "-" marks a hidden grid.
        assertEquals("- [闪婚总裁] false", search(search, "总裁", false));
        assertEquals("- [] true", search(search, "无此片", false));
        assertEquals("未搜索到相关内容.", toast());
        assertEquals("[城南旧事, 雾中古城] - false", search(search, "城", true));
        // Searching a blank keyword only shows a prompt toast, and the previous "城" results stay
        // on screen.
        assertEquals("[城南旧事, 雾中古城] - false", search(search, "  ", false));
        assertEquals("请先输入内容", toast());
    }

    @Test
    public void starsTruncateTheTenPointScoreAndTagsJoinWithBars() {
        // 10.0 gives 5 stars and 9.9 gives 4 (4.95 truncated); "/" separators in the type become
        // "|".
        MovieShowActivity detail = detailOf("10.0", "A/B/C");
        assertEquals("5.0 A|B|C", stars(root(detail)) + " " + text(detail, R.id.tv_show_type));
        detail = detailOf("9.9", null);
        // A null type is shown as the placeholder text.
        assertEquals("4.0 未知", stars(root(detail)) + " " + text(detail, R.id.tv_show_type));
        assertEquals("未知", MovieShowActivity.formatTag(null));
    }

    @Test
    public void keywordsWithSqlCharactersMatchLiterally() {
        movies().insertAll(List.of(movie("100%真爱", "1", null), movie("a_b", "1", null), movie("他's", "1", null), movie("ab", "1", null)));
        ShortDrama drama = new ShortDrama();
        drama.setTitle("a_b");
        dramas().insertAll(List.of(drama));
        // In a SQL LIKE, "%" and "_" are wildcards, so each of these words must match only the one
        // title that literally contains it; for example "_" must not match "ab".
        for (String word : new String[]{"%", "_", "'"}) {
            List<String> titles = movies().queryByKeyword(word).stream().map(Movie::getTitle).collect(Collectors.toList());
            assertEquals(word, 1, titles.size());
            assertTrue(titles.get(0).contains(word));
        }
        assertEquals(1, dramas().queryByKeyword("_").size());
        // The only drama contains "_" but no "%", so "%" must return nothing.
        assertEquals(0, dramas().queryByKeyword("%").size());
    }

    private MovieDao movies() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMovieDao();
    }

    private ShortDramaDao dramas() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getShortDramaDao();
    }

    private static Movie movie(String title, String score, String type) {
        Movie movie = new Movie();
        movie.setTitle(title);
        movie.setScore(score);
        movie.setType(type);
        return movie;
    }

    private void addMovies(int n) {
        List<Movie> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            rows.add(movie("添加影片" + i, "6.0", "剧情"));
        }
        movies().insertAll(rows);
    }

    /** Extra dramas scored below any seeded one. */
    private void addDramas(int n) {
        List<ShortDrama> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ShortDrama drama = new ShortDrama();
            drama.setTitle("添加短剧" + i);
            drama.setScore("4.0");
            rows.add(drama);
        }
        dramas().insertAll(rows);
    }

    /**
     * The detail screen is opened directly with a movie-type Intent, without going through
     * MainActivity.
     */
    private static MovieShowActivity detailOf(String score, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieShowActivity.class)
                .putExtra("type", "movie").putExtra("movie", movie("x", score, type));
        return Robolectric.buildActivity(MovieShowActivity.class, intent).setup().get();
    }

    private OneMainFragment one() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OneMainFragment) {
                return (OneMainFragment) f;
            }
        }
        // Reaching this line means no OneMainFragment is attached to MainActivity.
        throw new AssertionError("no home tab");
    }

    private String tabTitles() {
        TabLayout tabs = one().requireView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tab titles are read from each tab's custom view rather than from the Tab's own text.
            titles.add(text(tabs.getTabAt(i).getCustomView(), R.id.tv_title));
        }
        return titles.toString();
    }

    /** Taps the home tab's sub-tab i and returns the page it shows. */
    private View page(int i) {
        TabLayout tabs = one().requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(i).view.performClick();
        // After the tap, the looper is idled so the pager finishes switching; the shown page is
        // then the only resumed child fragment.
        ShadowLooper.idleMainLooper();
        for (Fragment f : one().getChildFragmentManager().getFragments()) {
            if (f.isResumed()) {
                return f.requireView();
            }
        }
        throw new AssertionError("no page " + i);
    }

    /** Taps item i of a grid and returns its title. */
    private static String tap(RecyclerView grid, int i) {
        // The item must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null and this line throws.
        View item = grid.findViewHolderForAdapterPosition(i).itemView;
        item.performClick();
        return text(item, R.id.tv_title);
    }

    /** Runs a search and returns what it shows: movie grid, drama grid ("-" when hidden), nothing view. */
    private static String search(SearchActivity activity, String word, boolean keyboard) {
        TextView input = activity.findViewById(R.id.et_search);
        input.setText(word);
        if (keyboard) {
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            activity.findViewById(R.id.iv_search).performClick();
        }
        ShadowLooper.idleMainLooper();
        return titles(activity.findViewById(R.id.recycler)) + " " + titles(activity.findViewById(R.id.recycler01))
                + " " + activity.findViewById(R.id.tv_search_nothing).isShown();
    }

    private static String titles(RecyclerView grid) {
        if (grid.getVisibility() != View.VISIBLE) {
            return "-";
        }
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so this lists the items laid out on screen, not the
        // adapter's full count.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(text(grid.getChildAt(i), R.id.tv_title));
        }
        return titles.toString();
    }

    /** The text of the latest toast, which the utilcode toast shows in its own view. */
    private static String toast() {
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    private static String texts(Activity detail) {
        return text(detail, R.id.tv_show_title) + " " + text(detail, R.id.tv_show_type) + " "
                + text(detail, R.id.tv_show_pingfen) + " " + text(detail, R.id.tv_show_juqingjianjie);
    }

    private static float stars(View root) {
        return ((RatingBar) root.findViewById(R.id.rating)).getRating();
    }

    /**
     * Unlike titles, this returns the adapter's full item count, including rows not laid out.
     */
    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return text(root(activity), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
