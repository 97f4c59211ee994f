// Stand-in for SegmentedButton (co.ceryle.segmentedbutton): a horizontal row whose child views are the segments.
// Tapping a child selects it (View.setSelected) and tells the listener its position.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener mListener;
    private int mPosition;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        mListener = listener;
    }

    public int getPosition() {
        return mPosition;
    }

    /** Selects the segment; the listener hears of it only when the position changes. */
    public void setPosition(int position) {
        boolean changed = position != mPosition;
        mPosition = position;
        updateSelection();
        if (changed && mListener != null) {
            mListener.onPositionChanged(position);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setClickable(true);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(indexOfChild(v));
            }
        });
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == mPosition);
        }
    }
}
