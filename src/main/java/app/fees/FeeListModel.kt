package app.fees

/** The model FragmentServiceSupplier's last kind gives a cancellation's fee list. */
class FeeListModel
