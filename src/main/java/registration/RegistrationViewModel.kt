package registration

import androidx.lifecycle.ViewModel

/**
 * The Messages tab's view model, the `viewModel` variable of its layout (app_fragment_messages);
 * the layout binds none of its members.
 */
open class RegistrationViewModel : ViewModel()
