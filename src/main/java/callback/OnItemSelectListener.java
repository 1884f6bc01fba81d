/*
 * Lets implementers handle item clicks by position alone: the default onItemClick drops the
 * adapter and the clicked view and passes only the position to onItemSelect.
 */
package callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * An adapter's item click, reduced to the position that was picked.
 */
public interface OnItemSelectListener extends OnItemClickListener {

    void onItemSelect(int position);

    @Override
    default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemSelect(position);
    }
}
