package app.product.list;

import com.pelvivio.lib.product.repo.domain.Category;

import kotlin.jvm.functions.Function1;

/** Turns a category into the text a joined list of categories shows: its name. */
public final class JoinFormatter implements Function1<Category, CharSequence> {
    public final int $r8$classId;

    public JoinFormatter(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final CharSequence invoke(Category category) {
        String name = category.getName();
        return name != null ? name : "";
    }
}
