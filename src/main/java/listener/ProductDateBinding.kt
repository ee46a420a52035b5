package listener

/** Links a date selector to the screen that shows it ([owner], the time selection screen). */
class ProductDateBinding(val owner: Any)
