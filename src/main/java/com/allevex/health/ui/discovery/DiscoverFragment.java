/*
 * Builds the discover screen: a tabbed pager with one list page per category, a horizontal keyword
 * bar and a header that collapses on scroll. initViews attaches the presenter and asks it for
 * categories. Its reply in showCategories puts an "All" entry first, creates a
 * DiscoverListFragment and a tab title for each category, and sets up the pager, then the keyword
 * bar. Selecting a page updates currentPage and reloads the keyword bar. Keyword taps and
 * pull-to-refresh act on the list fragment at currentPage, and the header entries open the tools
 * screen or login-gated web pages.
 */
package com.allevex.health.ui.discovery;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.DiscoverCatagoryBean;
import com.allevex.health.ui.base.BaseFragment;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.base.BaseListFragment;
import com.allevex.health.ui.health.tools.HealthToolsActivity;
import com.allevex.health.util.CommonUtils;
import com.allevex.health.util.ScreenUtils;
import com.allevex.health.util.ToastManager;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.widget.header.HeaderViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DiscoverFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener,
        DiscoverCategoryContract.CategoryView {

    @BindView(R.id.view_statue) View statueView;

    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.scrollableLayout) HeaderViewPager headerViewPager;

    @BindView(R.id.toolbar_title) TextView titleText;

    @BindView(R.id.tab_layout) SlidingTabLayout tabLayout;

    @BindView(R.id.view_page) ViewPager viewPager;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * fragments and titles are parallel lists with one entry per category, "All" included.
     * showCategories appends to them in the same order as categories.
     */
    private ArrayList<BaseListFragment> fragments = new ArrayList<>();

    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Index of the selected page. Keyword clicks and refresh cast fragments.get(currentPage) to
     * DiscoverListFragment.
     */
    private int currentPage = 0;

    private DiscoverPagerAdapter pagerAdapter;
    @Inject DiscoverCategoryPresenter presenter;
    private DiscoverCategoryAdapter keywordAdapter;
    /**
     * Kept in the same order as fragments, so a page index also indexes its category.
     */
    private List<DiscoverCatagoryBean> categories;
    private WebOptions webPage;

    /**
     * 根据当前分类，初始化条件
     */
    private void loadKeywords(int position) {

        // Returns early while no categories have been loaded.
        if (categories == null || categories.size() == 0 || position > categories.size()) return;
        List<DiscoverCatagoryBean.KeyWordListBean> keywordList =
                categories.get(position).getKeyWordList();
        // Id -1 marks the "All" category added by createAllCategory, which gets no keyword bar.
        if (categories.get(position).getId() == -1) {
            recyclerView.setVisibility(View.GONE);
        } else {

            recyclerView.setVisibility(View.VISIBLE);

            // The "All" keyword is inserted into the category's own list, so it is added only
            // once; later visits find it at index 0. It starts out checked because
            // createAllKeyword sets it that way.
            if (!hasAllOption(keywordList)) keywordList.add(0, createAllKeyword());

            // The RecyclerView and its horizontal layout are set up on first use only; later pages
            // swap their keyword list into the same adapter.
            if (keywordAdapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
                keywordAdapter =
                        new DiscoverCategoryAdapter(R.layout.item_discover_keyword, keywordList);
                recyclerView.setAdapter(keywordAdapter);
            } else {
                keywordAdapter.setNewData(keywordList);
            }

            // The listener is set again on every call. A click filters the list on whatever page
            // is current at that moment, using the clicked keyword's id (-1 for "All"), and then
            // moves the check mark.
            keywordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ((DiscoverListFragment) fragments.get(currentPage)).filterByKeyword(
                            ((DiscoverCatagoryBean.KeyWordListBean) keywordAdapter.getData()
                                    .get(position))
                                    .getId());

                    setKeywordChecked(position);
                }
            });
        }
    }

    private void setKeywordChecked(int index) {

        // Clears every keyword, then checks one, so exactly one stays checked; the full notify
        // redraws all items.
        for (int i = 0; i < keywordAdapter.getData().size(); i++) {
            ((DiscoverCatagoryBean.KeyWordListBean) keywordAdapter.getData().get(i)).setChecked(
                    false);
        }

        ((DiscoverCatagoryBean.KeyWordListBean) keywordAdapter.getData().get(index)).setChecked(
                true);
        keywordAdapter.notifyDataSetChanged();
    }

    private boolean hasAllOption(List<DiscoverCatagoryBean.KeyWordListBean> keywordList) {
        // Only the first position is checked, which matches where loadKeywords inserts the "All"
        // keyword.
        if (keywordList.size() > 0 && keywordList.get(0).getId() == -1) return true;
        return false;
    }

    /**
     * create default category
     */
    private DiscoverCatagoryBean createAllCategory() {
        DiscoverCatagoryBean categoryBean = new DiscoverCatagoryBean();
        categoryBean.setId(-1);
        categoryBean.setName("全部");
        return categoryBean;
    }

    private DiscoverCatagoryBean.KeyWordListBean createAllKeyword() {
        DiscoverCatagoryBean.KeyWordListBean keywordBean =
                new DiscoverCatagoryBean.KeyWordListBean();
        keywordBean.setName("全部");
        keywordBean.setId(-1);
        keywordBean.setChecked(true);
        return keywordBean;
    }

    private void setupHeaderScroll() {
        if (fragments == null || fragments.size() == 0) {
            headerViewPager.setCurrentScrollableContainer(null);
        } else {
            // The header first scrolls with page 0, then with whichever page gets selected.
            headerViewPager.setCurrentScrollableContainer(fragments.get(0));
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    headerViewPager.setCurrentScrollableContainer(fragments.get(position));
                }
            });

            headerViewPager.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
                @Override
                public void onScroll(int currentY, int maxY) {
                    // Pull-to-refresh is enabled only while the header is scrolled fully to the
                    // top (currentY of 0 or less).
                    if (currentY > 0) {
                        swipeRefreshLayout.setEnabled(false);
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                    }
                }
            });
        }
    }

    private void setupViewPager() {

        pagerAdapter = new DiscoverPagerAdapter(getChildFragmentManager(), fragments,
                titles.toArray(new String[titles.size()]));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPage);
        // Keeps every page alive: four categories plus "All" make five pages, so the limit is 5
        // and switching tabs never recreates a list fragment.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[titles.size()]));

        // This fragment's own onPageSelected keeps currentPage and the keyword bar in step with
        // the pager.
        viewPager.addOnPageChangeListener(this);
        setupHeaderScroll();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void inject(ComponentProvider componentProvider) {
        UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
    }

    @Override
    public void showError(String error) {
        // The null checks cover an error that arrives after the view binding has set these fields
        // to null.
        if (headerViewPager != null) {
            headerViewPager.setCurrentScrollableContainer(null);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        ToastManager.Instance.show(error);
    }


    @Override
    public void showCategories(List<DiscoverCatagoryBean> categoryList) {
        // Called with false once results arrive, to match the true passed in initViews before
        // loading.
        CommonUtils.refreshSwipeLayout(swipeRefreshLayout, false);

        if (categoryList != null && categoryList.size() > 0) {

            // For example, three categories from the presenter become four with "All" at index 0,
            // which gives four pages and four tab titles in that order.
            categoryList.add(0, createAllCategory());

            for (int i = 0; i < categoryList.size(); i++) {
                DiscoverCatagoryBean categoryBean = categoryList.get(i);
                fragments.add(DiscoverListFragment.newInstance(categoryBean.getId()));
                titles.add(categoryBean.getName());
            }

            // Stored after "All" is inserted, so indices here match page positions.
            this.categories = categoryList;
            setupViewPager();
            // Fills the keyword bar for the starting page; onPageSelected handles every later
            // page.
            loadKeywords(currentPage);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initViews() {
        headerViewPager.setCurrentScrollableContainer(null);
        swipeRefreshLayout.setOnRefreshListener(this);

        // set status view height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets the placeholder view's height to the status bar height, on KitKat and later
            // only.
            statueView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getStatusBarHeight(getActivity())));
        }

        CommonUtils.refreshSwipeLayout(swipeRefreshLayout, true);
        // Attached before loading so the presenter can call back into showCategories or showError;
        // onDestroy detaches it.
        presenter.attachView(this);
        presenter.loadCategories();
    }

    public void stopRefresh() {
        if (swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        loadKeywords(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        // Once pages exist, refresh reloads only the current list. Before that, for example after
        // the first load failed, it asks for the categories again.
        if (fragments != null && fragments.size() > 0) {
            ((DiscoverListFragment) fragments.get(currentPage)).refresh();
        } else {
            presenter.loadCategories();
        }
    }

    @OnClick({R.id.ll_health_tool, R.id.ll_health_live, R.id.ll_health_journey, R.id.ll_gene_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_health_tool:
                HealthToolsActivity.start(getContext());
                break;
            case R.id.ll_health_live:
                webPage = new WebOptions("https://health.example/page/app/healthApp/look-live.htm");
                // All three web entries require login before the page opens; webPage holds
                // whichever one was tapped last.
                webPage.setNeedsLogin(true);
                BaseHtmlActivity.launch(getActivity(), webPage);
                break;
            case R.id.ll_health_journey:
                webPage = new WebOptions("https://health.example/page/app/healthApp/tour.htm");
                webPage.setNeedsLogin(true);
                BaseHtmlActivity.launch(getActivity(), webPage);
                break;
            case R.id.ll_gene_test:
                webPage = new WebOptions("https://health.example/page/app/healthApp/gen-list.htm?channel=app");
                webPage.setNeedsLogin(true);
                BaseHtmlActivity.launch(getActivity(), webPage);
                break;
            default:
                break;
        }
    }
}
