/*
 * Declares how a content receives the contents around it and reports its name.
 */
package app.render;

import java.util.List;

public interface DrawingContent {
    void setContents(List<DrawingContent> contentsBefore, List<DrawingContent> contentsAfter);

    String getName();
}
