/*
 * Shows a bottom-anchored, non-cancelable dialog that asks the user about a web page's permission
 * request, then grants or denies that request. onRequest stores the PermissionRequest, builds the
 * dialog message from it and queues the dialog through DialogHelper. Either button answers the
 * stored request and then dismisses the dialog. The dialog is built once in the constructor and
 * reused, and permissionRequest is assigned only in onRequest, so respond acts on the most recent
 * request passed in.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;

import com.peltalio.browser.R;

import java.util.Enumeration;
import java.util.Vector;

public class PermissionDialog
{
	public Context context;
	public CustomDialog dialog;
	public PermissionRequest permissionRequest;

	
	public PermissionDialog(Context context)
	{
		this.context = context;
		buildDialog();
	}

	
	@SuppressLint("NewApi")
	public final void updateMessage()
	{
		// Each requested resource that equals one of three fixed strings becomes a localized
		// label; any other resource is left out.
		String[] reqResources = permissionRequest.getResources();
		Vector<String> resources = new Vector<>();
		
		for (String res : reqResources)
		{
			if (res.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
				resources.add(context.getResources().getString(R.string.w9));
			else if (res.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
				resources.add(context.getResources().getString(R.string.w7));
			else if (res.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
				resources.add(context.getResources().getString(R.string.w8));
		}
		
		// If no resource was recognized, the message the dialog already had is left unchanged.
		if (resources.isEmpty()) return;
		
		Enumeration<String> e = resources.elements();
		// Only the first two labels are used, joined by a separator string; any later label is not
		// added.
		StringBuilder resourcesBuilder = new StringBuilder(e.nextElement());
		if (e.hasMoreElements())
		{
			resourcesBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			resourcesBuilder.append(e.nextElement());
		}
		
		// The message combines the origin's host with the labels. If the request has no origin,
		// the message is set to null.
		String msg = (permissionRequest.getOrigin() != null) ?
				context.getString(R.string.a8j, permissionRequest.getOrigin().getHost(), resourcesBuilder.toString()) : null;

		dialog.setMessage(R.id.ag8, msg);
	}
	
	
	public void onRequest(PermissionRequest permissionRequest)
	{
		this.permissionRequest = permissionRequest;
		updateMessage();
		// Enqueued only after updateMessage, so the dialog carries this request's text when
		// DialogHelper shows it.
		DialogHelper.enqueue(dialog);
	}
	
	
	@SuppressLint("NewApi")
	public final void respond(boolean grant)
	{
		showDialogNow();

		// Granting returns every resource the page asked for, including any that got no label in
		// the message.
		if (grant)
			permissionRequest.grant(permissionRequest.getResources());
		else
			permissionRequest.deny();
	}
	
	
	public final void buildDialog()
	{
		// With setCancelable(false), back presses and outside taps do not close the dialog,
		// leaving the two registered buttons as the way to answer.
		dialog = CustomDialog.create(context, R.layout.fb)
				.setGravity(Gravity.BOTTOM)
				.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
				.setButton(R.id.adn, R.string.ft)
				.setButton(R.id.adf, R.string.fu)
				.setFocus(R.id.adf)
				.setPadding(24)
				.setCornerRadius(12.0F)
				.setOnClickListener(new CustomDialog.ButtonClickListener() {
					@Override
					public void onClick(View v, CustomDialog dialog)
					{
						if (v.getId() == R.id.adn) respond(true);
						else if (v.getId() == R.id.adf) respond(false);
						// Runs after either button has answered the request.
						dialog.dismiss();
					}
				}, R.id.adn, R.id.adf)
				.setCancelable(false);
	}

	
	public final void showDialog()
	{
		DialogHelper.show(dialog);
	}
	
	
	public void showDialogNow()
	{
		DialogHelper.show(dialog);
	}
	
	
}
