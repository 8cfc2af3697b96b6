/*
 * Shows a modal ListPopupWindow listing albums from a CursorAdapter, and puts the chosen album's
 * name in an attached TextView. Call setAdapter and attachTextView before the label is clicked or
 * selectItem is called, because updateLabel reads both mAdapter's cursor and mLabel. Clicking the
 * label sizes and opens the list. Picking a row dismisses the list, rewrites the label, then
 * passes the event to the optional listener.
 */
package album.popup;

import com.zhihu.matisse.internal.utils.Platform;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.Album;

public class AlbumFolderPopup {

    public ListPopupWindow mWindow;
    public CursorAdapter mAdapter;
    public TextView mLabel;
    public AdapterView.OnItemSelectedListener mListener;

    public AlbumFolderPopup(@NonNull Context context) {
        // Sizes and offsets are given in dp and scaled by density: at density 2 the content is 432
        // px wide, shifted 32 px right and 96 px up.
        mWindow = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle);
        mWindow.setModal(true);

        final float density = context.getResources().getDisplayMetrics().density;
        mWindow.setContentWidth((int) (216 * density));
        mWindow.setHorizontalOffset((int) (16 * density));
        mWindow.setVerticalOffset((int) (-48 * density));
        mWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label is updated before the listener runs, so the listener sees the new name
                // already shown.
                updateLabel(parent.getContext(), position);
                if (mListener != null) {
                    mListener.onItemSelected(parent, view, position, id);
                }
            }
        });
    }

    /**
     * Builds an Album from the cursor row at position. The label is hidden until the first
     * selection, so that case shows it instead of only changing its text.
     */
    public final void updateLabel(Context context, int position) {
        mWindow.dismiss();
        Cursor cursor = mAdapter.getCursor();
        cursor.moveToPosition(position);
        Album album = Album.valueOf(cursor);
        String displayName = album.getDisplayName(context);
        if (mLabel.getVisibility() == View.VISIBLE) {
            mLabel.setText(displayName);
        } else {
            if (Platform.hasAnimationSupport()) {
                mLabel.setAlpha(0.0f);
                mLabel.setVisibility(View.VISIBLE);
                mLabel.setText(displayName);
                // Fades in over the platform's long animation time when animation is supported;
                // otherwise the label appears at once.
                mLabel.animate().alpha(1.0f)
                        .setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime))
                        .start();
            } else {
                mLabel.setVisibility(View.VISIBLE);
                mLabel.setText(displayName);
            }
        }
    }

    /**
     * The same adapter feeds both the list rows and the cursor lookup in updateLabel.
     */
    public void setAdapter(CursorAdapter adapter) {
        mWindow.setAdapter(adapter);
        mAdapter = adapter;
    }

    public void attachTextView(TextView textView) {
        mLabel = textView;
        // Index 2 is the end (right) compound drawable, so the label must have one set.
        Drawable d = mLabel.getCompoundDrawables()[2];
        TypedArray ta = mLabel.getContext().getTheme().obtainStyledAttributes(new int[] {
                R.attr.album_element_color
        });
        // Falls back to color 0 if the theme lacks album_element_color.
        int color = ta.getColor(0, 0);
        ta.recycle();
        d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        mLabel.setVisibility(View.GONE);
        mLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the height at six rows: with 50 px rows, 9 albums give 300 px and 4 albums
                // give 200 px.
                int itemHeight = v.getResources()
                        .getDimensionPixelSize(R.dimen.album_item_height);
                // Show at most six rows before the list scrolls
                mWindow.setHeight(mAdapter.getCount() > 6 ? itemHeight * 6 :
                        itemHeight * mAdapter.getCount());
                mWindow.show();
            }
        });

        // Lets the user press the label and drag straight into the list to pick an item in one
        // gesture.
        mLabel.setOnTouchListener(mWindow.createDragToOpenListener(mLabel));
    }

    public void selectItem(Context context, int position) {
        mWindow.setSelection(position);
        updateLabel(context, position);
    }

    public void setAnchorView(View anchor) {
        mWindow.setAnchorView(anchor);
    }
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }
}
