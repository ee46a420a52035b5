package base

import androidx.appcompat.app.AppCompatActivity

/** The app's plain activity. */
open class BaseActivity : AppCompatActivity()

/** An activity that hosts one fragment in its content. */
open class BaseHostActivity : BaseActivity()
