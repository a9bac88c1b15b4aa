/*
 * A channel flow whose producing coroutine is prepared from block in the constructor, with this
 * flow as its receiver and completion. produceImpl takes a subscription from the channel and only
 * then calls start, so the producer runs once a receiver exists. collectTo launches the stored
 * continuation instead.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Created inactive; opening a subscription starts it.
public final class BufferedProducer<E> extends ChannelFlow<E> {
   @NotNullable
   public final Continuation<Unit> continuation;

   public BufferedProducer(@NotNullable CoroutineContext parent, @NotNullable ChannelBuffer<E> channel, @NotNullable ProducerBlock<? super SendChannel<? super E>, ? super Continuation<? super Unit>, ? extends Object> block) {
      super(parent, channel, false);
      this.continuation = CoroutineBuilders.start(block, this, this);
   }

   @Override
   @NotNullable
   public ReceiveChannel<E> produceImpl() {
      ReceiveChannel<E> subscription = this.getChannel().produceImpl();
      this.start();
      return subscription;
   }

   @Override
   public void collectTo() {
      Launcher.launch(this.continuation, this);
   }
}
