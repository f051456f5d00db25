/*
 * A list screen extends this scroll listener and supplies its own paging state. On each downward
 * scroll it compares the last visible position with the layout manager's item count. It calls
 * loadMore only while no page is loading and the last page has not been reached.
 */
package x3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a downward scroll brings the end of the list into view.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int THRESHOLD = 2;
    private final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || isLoading() || isLastPage()) {
            return;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // With 20 items the last index is 19, so loadMore fires once position 17 or later is
        // visible. This check runs on every scroll event, so isLoading must turn true as soon as a
        // request starts, or the same page is asked for again.
        if (lastVisible >= layoutManager.getItemCount() - 1 - THRESHOLD) {
            loadMore();
        }
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    protected abstract void loadMore();
}
