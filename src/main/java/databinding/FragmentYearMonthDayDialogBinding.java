/*
 * Holds the date dialog's three number pickers and two texts, which are handed in ready-made
 * rather than looked up, and binds no data to them. Unlike the bindings built from mapBindings,
 * the constructor neither tags the root nor requests a rebind. The flags therefore stay at -1, and
 * hasPendingBindings reports true until something runs executeBindings.
 */
package databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_year_month_day_dialog: the year, month and day pickers (slots 1 to 3) and the
 * cancel and OK texts (slots 4 and 5). The common module's mapper maps the views and builds it from
 * them.
 */
public class FragmentYearMonthDayDialogBinding extends ViewDataBinding {
    public final TextView cancelText;
    public final TextView okText;
    public final NumberPicker dayPicker;
    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;
    /**
     * Written by the methods below only while holding this object's lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * Parameters come in the order cancel, OK, day, month, year, not in slot order, so callers
     * must match positions.
     */
    public FragmentYearMonthDayDialogBinding(DataBindingComponent bindingComponent, View root, TextView cancelText,
            TextView okText, NumberPicker dayPicker, NumberPicker monthPicker, NumberPicker yearPicker) {
        super((Object) bindingComponent, root, 0);
        this.cancelText = cancelText;
        this.okText = okText;
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
