package adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.pelvivio.lib.biz.chat.weidgets.MessageDateFormat;

import java.util.Date;

/**
 * Binding adapters of the chat layouts: a message date, a tinted prompt icon, a search hint.
 */
public final class DateBinder {
    private DateBinder() {
    }

    /** The date as the conversation list shows it (today, yesterday, weekday, date); empty when there is none. */
    @BindingAdapter({"messageDate", "messageDateFormat"})
    public static void bindDate(TextView view, Date date, MessageDateFormat format) {
        if (date == null || format == null) {
            view.setText("");
            return;
        }
        view.setText(format.formatMessageDate(date,
                view.getContext().getString(com.pelvivio.lib.biz.chat.R.string.chat_yesterday),
                view.getContext().getString(com.pelvivio.lib.biz.chat.R.string.chat_today)));
    }

    /** The icon above the text, tinted. */
    @BindingAdapter({"iconTint", "topIcon"})
    public static void bindTintedIcon(TextView view, int color, int drawableRes) {
        Drawable icon = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (icon != null) {
            icon = icon.mutate();
            icon.setTint(color);
        }
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    @BindingAdapter("queryHint")
    public static void bindQueryHint(SearchView view, String hint) {
        view.setQueryHint(hint);
    }
}
