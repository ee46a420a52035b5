/*
 * Puts two callbacks in one Function1, chosen by kind. Kind 0 counts messages through the DAO,
 * using two strings and a date, on the given connection. Every other kind stores the incoming
 * value in a shared holder and launches a coroutine on a lifecycle scope unless the previous one
 * is still running. The fields text, scope and callback hold different types for each kind, so the
 * constructor arguments must match the kind.
 */
package com.pelvivio.lib.chat.database.daos;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;

import androidx.lifecycle.LifecycleCoroutineScope;

import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Job;

import java.io.Serializable;
import java.util.Date;

import launch.LaunchBlock;

public final class LifecycleJobLauncher implements Function1 {
   public final int kind;
   public final Object target;
   public final Serializable text;
   public final Object scope;
   public final Object callback;

   public LifecycleJobLauncher(Object target, Serializable text, Object scope, Object callback, int kind) {
      this.kind = kind;
      this.target = target;
      this.text = text;
      this.scope = scope;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            Object p2 = ((MessageEntityDao_Impl) this.target).countSinceRoomId(
               (String) this.text,
               (String) this.scope,
               (Date) this.callback,
               (SQLiteConnection) value
            );
            return p2;
         default:
            Ref.ObjectRef $host$delegate = (Ref.ObjectRef) this.target;
            Ref.ObjectRef $job = (Ref.ObjectRef) this.text;
            LifecycleCoroutineScope $lifecycleScope = (LifecycleCoroutineScope) this.scope;
            Function1 $block = (Function1) this.callback;
            // The holder is overwritten on every call, even while a job is running; that job's
            // LaunchBlock was given this same holder reference.
            $host$delegate.element = value;
            Job current = (Job) $job.element;
            // Start a new job only when none is running yet.
            if (current == null || current.isCompleted()) {
               // The new Job is kept in the shared ref so the next call can check whether it has
               // completed; calls that arrive while it runs only update the holder.
               $job.element = BuildersKt.launch($lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock($host$delegate, $block, null));
            }

            return Unit.INSTANCE;
      }
   }
}
