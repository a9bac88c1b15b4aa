package renvavik;

/**
 * The running-apps scan that notifications, widgets and the guide open: the same screen as
 * ScanActivity (the app scan that nothing else opens, ending in TaskDetailActivity type 2).
 */
public class RunningAppsActivity extends ScanActivity {
}
