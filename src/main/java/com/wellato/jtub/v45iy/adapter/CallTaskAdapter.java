/*
 * Shows CallTask rows in a RecyclerView, each with a name, an optional number and a time of day. A
 * tap reports the task and its current position to an OnCallTaskListener. The adapter reads the
 * caller's list directly, so a caller that changes the list must notify the adapter itself.
 */
package com.wellato.jtub.v45iy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellato.jtub.v45iy.R;
import com.wellato.jtub.v45iy.bean.CallTask;

import java.util.List;

import com.blankj.utilcode.util.TimeUtils;

public class CallTaskAdapter extends RecyclerView.Adapter<CallTaskAdapter.ViewHolder> {

    public interface OnCallTaskListener {
        void onCallTaskSelected(CallTask callTask, int position);
    }

    public interface OnItemListener {
        void onItemClick(CallTask callTask, int position);
    }

    public Context context;
    public List<CallTask> callTasks;
    public OnCallTaskListener listener;
    /**
     * pageType 2 hides the number column; any other value shows it.
     */
    public int pageType;

    public CallTaskAdapter(Context context, List<CallTask> callTasks, OnCallTaskListener listener, int pageType) {
        this.context = context;
        this.callTasks = callTasks;
        this.listener = listener;
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent to get layout params but not attached, since RecyclerView attaches
        // the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_call_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CallTask task = callTasks.get(position);
        holder.tvName.setText(task.getName());
        if (pageType == 2) {
            holder.tvNumber.setVisibility(View.GONE);
        } else {
            holder.tvNumber.setVisibility(View.VISIBLE);
            holder.tvNumber.setText(task.getNumber());
        }
        // The call time is taken as epoch milliseconds and shown as hours and minutes, so 14:05
        // local time on any day displays "14:05".
        holder.tvTime.setText(TimeUtils.millis2String(task.getCallTime(), "HH:mm"));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because rows may have moved since binding.
            // NO_POSITION means the row is being removed or is not laid out yet, and the tap is
            // then ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onCallTaskSelected(callTasks.get(adapterPosition), adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return callTasks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvNumber;
        public TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
