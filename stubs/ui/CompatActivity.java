// Stand-in: another name of androidx.appcompat.app.AppCompatActivity (see i.m_2, which it extends unchanged).
package ui;

public class CompatActivity extends i.m_2 {
}
