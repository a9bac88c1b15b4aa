/*
 * Adapts two parallel lists to an expandable list: group i of groups pairs with list i of
 * verifyLists. Rows are bound from the beans and entities directly, and each tick handler edits
 * those same objects, then calls changed() to redraw and report the current selection to the
 * listener. Group and child check state are kept consistent by hand: a group tick sets every
 * child, and a child tick recomputes its group.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.manage.file.db.bean.CleanTrashBean;
import com.manage.file.db.bean.VerifyEntity;
import com.peltalio.browser.R;

import java.util.List;

/**
 * The junk categories of TrashScanActivity (groups) with their items (children). Check state of
 * a group: 1 checked, 0 not, 3 still scanning. Ticking a group or item tells the listener.
 */
public class CleanTrashAdapter extends BaseExpandableListAdapter {

    public interface SelectionListener {
        void onSelectionChanged(List<CleanTrashBean.GroupBean> groups, List<List<VerifyEntity>> verifyLists);
    }

    public final List<CleanTrashBean.GroupBean> groups;
    public final List<List<VerifyEntity>> verifyLists;
    public final SelectionListener listener;
    /**
     * Only mode 1 exposes children; any other value makes every group show as childless.
     */
    public int displayMode;

    public CleanTrashAdapter(List<CleanTrashBean.GroupBean> groups, List<List<VerifyEntity>> verifyLists, SelectionListener listener) {
        this.groups = groups;
        this.verifyLists = verifyLists;
        this.listener = listener;
    }

    // In result mode every found item starts ticked: the listener gets that first selection.
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        if (displayMode == 1 && listener != null) listener.onSelectionChanged(groups, verifyLists);
    }

    public List<VerifyEntity> children(int groupPosition) {
        // Null when not in mode 1 or when verifyLists has no list at this index; getChildrenCount
        // turns that null into 0.
        return displayMode == 1 && groupPosition < verifyLists.size() ? verifyLists.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<VerifyEntity> list = children(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Depends on the list view asking only for positions getChildrenCount reported, which is
        // zero whenever children() is null.
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list view cannot track rows
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trash_group, parent, false);
        // The size text uses the group total divided by 1024 with integer division, so 5000
        // becomes 4.
        CleanTrashBean.GroupBean group = groups.get(groupPosition);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(group.getItem_icon());
        ((TextView) view.findViewById(R.id.tv_name)).setText(group.getItem_nick());
        ((TextView) view.findViewById(R.id.tv_size)).setText(SizeFormatter.formatSize(group.getItem_file_all_size() / 1024L));
        ImageView check = view.findViewById(R.id.iv_check);
        check.setSelected(group.getItem_check_state() == 1);
        // State 3 hides the box with INVISIBLE, not GONE, so the row keeps its layout space while
        // scanning.
        check.setVisibility(group.getItem_check_state() == 3 ? View.INVISIBLE : View.VISIBLE);
        // Each bind installs a new listener on the reused view, capturing this row's group and
        // position.
        check.setOnClickListener(v -> {
            // Toggle rule: state 1 becomes 0, while any other state, 0 or 3, becomes 1.
            boolean checked = group.getItem_check_state() != 1;
            group.setItem_check_state(checked ? 1 : 0);
            // Reads verifyLists directly rather than through children(), so the children are
            // ticked even when they are not shown.
            List<VerifyEntity> list = groupPosition < verifyLists.size() ? verifyLists.get(groupPosition) : null;
            if (list != null) {
                for (VerifyEntity entity : list) entity.setCheck(checked);
            }
            // All or nothing: a ticked group counts its whole total, an unticked one counts 0.
            group.setItem_checked_files_all_size(checked ? group.getItem_file_all_size() : 0L);
            changed();
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trash_child, parent, false);
        VerifyEntity entity = children(groupPosition).get(childPosition);
        Object item = entity.getObject();
        // Anything that is not an AppItem is cast to CacheItem; any other type throws
        // ClassCastException here and in sizeOf.
        String name = item instanceof AppItem ? ((AppItem) item).getGroupName() : ((CacheItem) item).getName();
        long size = sizeOf(item);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_size)).setText(SizeFormatter.formatSize(size / 1024L));
        ImageView check = view.findViewById(R.id.iv_check);
        check.setSelected(entity.isCheck());
        check.setOnClickListener(v -> {
            // Flips this child, then recomputes the group from every child instead of adjusting by
            // one size. Example: sizes 100, 200, 300 with the first two ticked give 300 and state
            // 0; ticking the third gives 600 and state 1.
            entity.setCheck(!entity.isCheck());
            CleanTrashBean.GroupBean group = groups.get(groupPosition);
            long checkedSize = 0;
            boolean all = true;
            for (VerifyEntity e : children(groupPosition)) {
                if (e.isCheck()) checkedSize += sizeOf(e.getObject());
                else all = false;
            }
            group.setItem_checked_files_all_size(checkedSize);
            group.setItem_check_state(all ? 1 : 0);
            changed();
        });
        return view;
    }

    public static long sizeOf(Object item) {
        return item instanceof AppItem ? ((AppItem) item).getSize() : ((CacheItem) item).getSize();
    }

    /**
     * Redraws first, then reports, so the listener sees the same lists the rows now show.
     */
    public void changed() {
        notifyDataSetChanged();
        if (listener != null) listener.onSelectionChanged(groups, verifyLists);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts selection.
        return true;
    }
}
