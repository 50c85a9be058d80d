// Stand-in for android.support.v7.app.ActionBarActivity of the old support library (appcompat-v7 up
// to 25.x, not served in 28.0.0): there it was AppCompatActivity under its former name.
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
