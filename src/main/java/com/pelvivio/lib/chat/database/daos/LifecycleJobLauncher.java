package com.pelvivio.lib.chat.database.daos;

import loader.DrawableLoader;

import functions.Function1;

import internal.MyAccountListCellBadgeOwnerBinding;

import core.Unit;

import androidx.lifecycle.r;

import tasks.TaskHandle;

import java.io.Serializable;
import java.util.Date;

import launch.LaunchBlock;

import continuation.Continuation;

/**
 * Dispatches on kind. The fields are cast to different types per kind, so construction must match
 * the kind used.
 */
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
            Object p2 = MessageEntityDao_Impl.countSinceRoomId(
               (MessageEntityDao_Impl) this.target,
               (String) this.text,
               (String) this.scope,
               (Date) this.callback,
               (Continuation) value
            );
            return p2;
         default:
            MyAccountListCellBadgeOwnerBinding $host$delegate = (MyAccountListCellBadgeOwnerBinding) this.target;
            MyAccountListCellBadgeOwnerBinding $job = (MyAccountListCellBadgeOwnerBinding) this.text;
            r $lifecycleScope = (r) this.scope;
            Function1 $block = (Function1) this.callback;
            // The value is stored on every call, even when no job is started. Calls made while a
            // job runs only replace this held value.
            $host$delegate.value = value;
            TaskHandle current = (TaskHandle) $job.value;
            // Start a new job only when none is running yet.
            if (current == null || current.isDone()) {
               // The new handle replaces the finished or absent one, so at most one launched job
               // is tracked at a time.
               $job.value = DrawableLoader.launch($lifecycleScope, null, new LaunchBlock($host$delegate, $block, null), 3);
            }

            return Unit.INSTANCE;
      }
   }
}
