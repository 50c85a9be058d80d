/*
 * Opens one of three fixed web pages with a view intent, chosen by the selector. The text argument
 * is ignored.
 */
package app.flags

import android.content.Context
import android.content.Intent
import android.net.Uri

class ToastClickHandler(
    val context: Context,
    val selector: Int
    ):(String) -> Any?{
    override fun invoke(text: String) {
        when(selector) {
            0-> {
                // Selector 0 opens the terms-and-conditions page and selector 1 the terms-of-use
                // page. On Android, startActivity throws ActivityNotFoundException if no app
                // handles the intent.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.carrier.example/about-us/en/gb/terms-and-conditions.html")
                    )
                )
            }
            1-> {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.carrier.example/about-us/en/gb/terms-of-use.html")
                    )
                )
            }
            else-> {
                // Every other selector opens the privacy statement page.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.carrier.example/about-us/en/gb/privacy-statement.html")
                    )
                )
            }
        }

    }
}
