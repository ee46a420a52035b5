package app.challenge.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base binding of challenge_layout_joined_member: the name of a family member already in a challenge. */
public abstract class ChallengeJoinedMemberBinding extends ViewDataBinding {
    public final TextView nameText;
    protected String name;

    protected ChallengeJoinedMemberBinding(DataBindingComponent component, View root, TextView nameText) {
        super((Object) component, root, 0);
        this.nameText = nameText;
    }

    public abstract void setName(@Nullable String name);
}
