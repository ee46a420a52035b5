package app.list

import androidx.lifecycle.ViewModel

/**
 * The model FactoryDispatcher kind 0 makes for a list screen. No screen of the tree reads anything
 * from it yet, so it holds nothing of its own.
 */
class ListViewModel : ViewModel()
