// Stand-in for the SMS check's event callback: result -1 means the check is done.
package cn.smssdk;

public class EventHandler {

	public void afterEvent(int event, int result, Object data) {
	}
}
