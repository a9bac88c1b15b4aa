/*
 * Binds a list of TaskInfoBean records to RecyclerView rows that all use the item_task layout.
 * getItemViewType marks tasks with ids 26, 27, 28 and 29 as the special type, onCreateViewHolder
 * turns that type into a SpecialTaskHolder and every other type into a TaskHolder, and
 * onBindViewHolder picks its filling logic by holder class. Special rows take their icon and text
 * from fixed resources chosen by task id, formatting the task's name into title and state
 * templates; normal rows take resource ids stored on the bean itself.
 */
package evlenia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.manage.file.db.bean.TaskInfoBean;
import com.peltalio.browser.R;

import java.util.List;

public class srser extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and binding read it live, so changes to the list
     * show only once the adapter is notified.
     */
    public List<TaskInfoBean> tasks;

    public srser(List<TaskInfoBean> tasks) {
        this.tasks = tasks;
    }

    // 普通样式类型
    public static final int TYPE_NORMAL = 0;
    // 特殊样式类型
    public static final int TYPE_SPECIAL = 1;

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list fall back to the normal type instead of throwing;
        // e.g. with 3 tasks, position 5 gives TYPE_NORMAL.
        boolean isSpecial = false;
        if (tasks.size() > position){
            int task_id = tasks.get(position).getTask_id();
            if (task_id ==28 || task_id == 26 || task_id == 27 || task_id == 29){
                isSpecial = true;
            }
        }
        if (isSpecial)
            return TYPE_SPECIAL;
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 特殊样式下的页面数据
        if (holder instanceof SpecialTaskHolder) {
            Context context = holder.itemView.getContext();
            SpecialTaskHolder specialTaskHolder = (SpecialTaskHolder)holder;
            // A special holder is only created for the four ids handled below, and RecyclerView
            // binds a holder only to positions of its own view type, so each special row lands in
            // one of these cases.
            switch (tasks.get(position).task_id) {
                case 28:
                    specialTaskHolder.icon.setImageResource(R.drawable.ic_task_28);
                    // Title and state put the same task name string into two different format
                    // templates, while the start tip is one shared string for all four ids.
                    specialTaskHolder.title.setText(
                            context.getString(R.string.task_title_format, context.getString(R.string.task_name_28))
                    );
                    specialTaskHolder.state
                            .setText(context.getString(R.string.task_state_format,context.getString(R.string.task_name_28)));

                    specialTaskHolder.startTip
                            .setText(TextUtil.capitalizeFirst(context.getString(R.string.task_start_tip)));

                    break;

                case 29:
                    specialTaskHolder.icon.setImageResource(R.drawable.ic_task_29);
                    specialTaskHolder.title.setText(context.getString(R.string.task_title_format,context.getString(R.string.task_name_29)));
                    specialTaskHolder.state
                            .setText(
                                    context.getString(R.string.task_state_format,context.getString(R.string.task_name_29))
                            );
                    specialTaskHolder.startTip
                            .setText(TextUtil.capitalizeFirst(context.getString(R.string.task_start_tip)));

                    break;

                case 26:
                    specialTaskHolder.icon.setImageResource(R.drawable.ic_task_26);
                    specialTaskHolder.title.setText(context.getString(R.string.task_title_format,context.getString(R.string.task_name_26)));
                    specialTaskHolder.state
                            .setText(context.getString(R.string.task_state_format,context.getString(R.string.task_name_26)));
                    specialTaskHolder.startTip
                            .setText(TextUtil.capitalizeFirst(context.getString(R.string.task_start_tip)));

                    break;

                case 27:
                    specialTaskHolder.icon.setImageResource(R.drawable.ic_task_27);
                    specialTaskHolder.title.setText(context.getString(R.string.task_title_format,context.getString(R.string.task_name_27)));
                    specialTaskHolder.state
                            .setText(context.getString(R.string.task_state_format,context.getString(R.string.task_name_27)));
                    specialTaskHolder.startTip
                            .setText(TextUtil.capitalizeFirst(context.getString(R.string.task_start_tip)));

                    break;

            }
        } else if (holder instanceof TaskHolder) {
            Context context = holder.itemView.getContext();
            TaskHolder taskHolder = (TaskHolder)holder;
            // The bean stores Android resource ids rather than text, so each one is resolved
            // through the row's context; e.g. getTask_name() is passed straight to getString and
            // getTask_icon() to setImageResource.
            taskHolder.title.setText(holder.itemView.getContext().getString(tasks.get(position).getTask_name()));
            taskHolder.startTip.setText(TextUtil.capitalizeFirst(holder.itemView.getContext().getString(tasks.get(position).getTask_start_tip())));
            taskHolder.state.setText(context.getString(tasks.get(position).getTask_state_tip()));
            taskHolder.icon.setImageResource(tasks.get(position).getTask_icon());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same item_task layout with attachToRoot false, as
        // RecyclerView attaches rows itself; only the holder class differs, which is what the
        // instanceof checks in onBindViewHolder rely on.
        if (viewType == TYPE_SPECIAL)
            return new SpecialTaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false));
        else
            return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Caches the four child views of a normal row once, so binding does not search the layout
     * again each time the holder is reused.
     */
    public class TaskHolder extends RecyclerView.ViewHolder{

         public ImageView icon;
         public TextView title;
         public TextView state;
         public TextView startTip;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.task_icon);
            title = itemView.findViewById(R.id.task_title);
            state = itemView.findViewById(R.id.task_state);
            startTip = itemView.findViewById(R.id.task_start_tip);
        }
    }

    // 特殊样式下的holder
    public class SpecialTaskHolder extends RecyclerView.ViewHolder{

         public ImageView icon;
         public TextView title;
         public TextView state;
         public TextView startTip;

        /**
         * Looks up the same view ids as TaskHolder; being a separate class is what lets
         * onBindViewHolder tell special rows apart.
         */
        public SpecialTaskHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.task_icon);
            title = itemView.findViewById(R.id.task_title);
            state = itemView.findViewById(R.id.task_state);
            startTip = itemView.findViewById(R.id.task_start_tip);
        }
    }

}
