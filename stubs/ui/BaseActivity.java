// Stand-in: another name of androidx.appcompat.app.AppCompatActivity (see i.m_2; it extends base.BaseActivity
// unchanged). The app's activities extend this class, so each is an i.m_2, ui.CompatActivity, base.BaseActivity
// and ui.BaseActivity at once.
package ui;

public class BaseActivity extends base.BaseActivity {
}
