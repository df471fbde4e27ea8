// Stand-in: another name of androidx.appcompat.app.AppCompatActivity (see i.m_2; it extends ui.CompatActivity
// unchanged).
package base;

public class BaseActivity extends ui.CompatActivity {
}
