package app.workdb

import com.pelvivio.lib.arch.vm.ContentPageViewModel

/** A screen whose content page can be asked again (the retry click of its error view). */
interface ViewModelHolder {
    val viewModel: ContentPageViewModel
}
