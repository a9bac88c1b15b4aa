/*
 * Client-side Binder helper. obtainRequest returns a pooled Parcel already headed with the
 * descriptor token, the caller writes arguments into it, and transact sends it and hands back the
 * reply.
 */
package evlenia;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
  public final IBinder binder;
  public final String descriptor;

  public RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  /**
   * @return Android接口方法调用用Parcel
   */
  public final Parcel obtainRequest() {
    Parcel request = Parcel.obtain();
    request.writeInterfaceToken(this.descriptor);
    return request;
  }

  /**
   * 执行基于Android RPC框架的Binder调用
   *
   * @param request 执行方法调用用的request
   * @return response 执行远程方法得到的结果
   */
  public final Parcel transact(Parcel request) throws RemoteException {
    Parcel response = Parcel.obtain();
    try {
      // Always uses FIRST_CALL_TRANSACTION with flags 0, a synchronous call; the request is
      // recycled in every case, so callers must not touch it afterwards, and they own the returned
      // reply.
      binder.transact(IBinder.FIRST_CALL_TRANSACTION, request, response, 0);
      // readException rethrows an exception written by the remote side; the catch then recycles
      // the reply before passing the exception on.
      response.readException();
    } catch (RuntimeException e) {
      response.recycle();
      throw e;
    } finally {
      request.recycle();
    }
    return response;
  }

}
