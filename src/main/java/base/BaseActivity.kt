package base

import androidx.appcompat.app.AppCompatActivity

/** The app's activity base: every screen of the app is an AppCompatActivity. */
abstract class BaseActivity : AppCompatActivity()
