/*
 * Backs a RecyclerView with a list of copy-write entries that only grows. Each page is appended
 * through addVoiceBeans, and each row is an item_copy_write view showing the entry's content.
 */
package cn.lanvilor.inputmethod.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.bean.response.CopyWriteTypeVo;
import cn.lanvilor.inputmethod.bean.response.CopyWriteVo;

/**
 * The copy-writes of one type, each shown by its text.
 */
public class CopyWriteForPyqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Nothing here removes or clears entries, so positions already handed to the list stay valid.
     */
    private final List<CopyWriteVo> items = new ArrayList<>();

    public CopyWriteForPyqAdapter(CopyWriteTypeVo typeVo, Activity activity) {
        this.activity = activity;
    }

    public void addVoiceBeans(List<CopyWriteVo> beans) {
        // Taking the size before addAll gives the first new position: with 5 items and 3 new
        // beans, rows 5 to 7 are announced as inserted.
        int start = items.size();
        items.addAll(beans);
        notifyItemRangeInserted(start, beans.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView while still giving the row the
        // parent's layout params.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_copy_write, parent, false)) {
        };
    }

    /**
     * The root of item_copy_write must be a TextView, because itemView is cast to one directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
