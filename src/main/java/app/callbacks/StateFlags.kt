/*
 * A ViewModel holding five independent UI flags, each starting false and freely writable.
 */
package app.callbacks

import androidx.lifecycle.ViewModel

/**
 * 仅保存 UI 状态标记的轻量容器。
 */
class StateFlags : ViewModel() {
  var isEnabled: Boolean = false
  var isVisible: Boolean = false
  var isSelected: Boolean = false
  var isChecked: Boolean = false
  var isBusy: Boolean = false
}
