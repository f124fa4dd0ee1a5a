package unnamed

import androidx.appcompat.app.AppCompatActivity

/** The app's base activity (TabBarActivity's parent); deep-link engines register against it. */
abstract class BaseActivity : AppCompatActivity()
