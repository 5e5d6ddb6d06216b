/*
 * Moves suggestion lookups off the caller's thread onto a HandlerThread owned by each instance.
 * While enabled, requestSuggestions copies the input pointers into InputLogic's word composer,
 * switches the composer to batch mode and posts message 1. handleMessage then asks LatinIME for
 * suggestions on that background thread. The callback shows the result through LatinIME's handler.
 * For gestures, it also disables further requests and sends the words on as message 6.
 */
package com.qualeren.keyboard.inputmethod.latin.inputlogic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.qualeren.keyboard.inputmethod.latin.LatinIME;
import com.qualeren.keyboard.inputmethod.latin.Suggest;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;
import com.qualeren.keyboard.inputmethod.latin.WordComposer;
import com.qualeren.keyboard.inputmethod.latin.common.InputPointers;

class InputLogicHandler implements Handler.Callback {
   /**
    * An instance with null collaborators whose overridden methods do nothing.
    */
   public static final InputLogicHandler NO_OP;
   /**
    * False until enable is called, so a new handler drops requests; enable, disable and
    * requestSuggestions change or test it under the lock.
    */
   public boolean enabled;
   public final LatinIME latinIME;
   public final InputLogic inputLogic;
   public final Handler handler;
   public final Object lock = new Object();

   /**
    * Used by NO_OP; it leaves the handler, LatinIME and InputLogic null and starts no thread.
    */
   public InputLogicHandler() {
      this.handler = null;
      this.latinIME = null;
      this.inputLogic = null;
   }

   public InputLogicHandler(LatinIME latinIME, InputLogic inputLogic) {
      HandlerThread handlerThread = new HandlerThread("InputLogicHandler");
      handlerThread.start();
      this.handler = new Handler(handlerThread.getLooper(), this);
      this.latinIME = latinIME;
      this.inputLogic = inputLogic;
   }

   // Message 1 asks the handler thread for suggestions; arg1 is the input style, arg2 the session id.
   public void sendSuggestionRequest(int inputStyle, int sessionId, final Suggest.OnGetSuggestedWordsCallback listener) {
      this.handler.obtainMessage(1, inputStyle, sessionId, listener).sendToTarget();
   }

   public void disable() {
      synchronized (this.lock) {
         this.enabled = false;
      }
   }

   public void enable() {
      synchronized (this.lock) {
         this.enabled = true;
      }
   }

   public void requestWordSuggestions(InputPointers inputPointers, int sessionId) {
      this.requestSuggestions(inputPointers, sessionId, false);
   }

   public void cancelPendingRequests() {
      // A null token removes every pending message and callback on this handler, so queued
      // requests are dropped, but a lookup already running still finishes.
      this.handler.removeCallbacksAndMessages(null);
   }

   public final void requestSuggestions(InputPointers inputPointers, final int sessionId, final boolean isGesture) {
      synchronized (this.lock) {
         if (!this.enabled) {
            return;
         }

         WordComposer wordComposer = this.inputLogic.wordComposer;
         // The composer is shared with InputLogic and is filled before the message is posted, so
         // the background lookup reads these pointers.
         wordComposer.inputPointers.copy(inputPointers);
         wordComposer.isBatchMode = true;
         // Input style 3 marks a gesture request and 2 a plain word request.
         this.sendSuggestionRequest(isGesture ? 3 : 2, sessionId, new Suggest.OnGetSuggestedWordsCallback() {
            @Override
            public final void onGetSuggestedWords(SuggestedWords suggestedWords) {
               InputLogicHandler inputLogicHandler = InputLogicHandler.this;
               // An empty result keeps the earlier suggestions on screen instead of clearing them.
               if (suggestedWords.isEmpty()) {
                  suggestedWords = inputLogicHandler.inputLogic.suggestedWords;
               }

               inputLogicHandler.latinIME.mHandler.showSuggestions(suggestedWords, isGesture);
               if (isGesture) {
                  // After a gesture result, later requests are dropped until enable is called
                  // again; this write happens without taking the lock.
                  inputLogicHandler.enabled = false;
                  inputLogicHandler.latinIME.mHandler.obtainMessage(6, suggestedWords).sendToTarget();
               }
            }
         });
      }
   }

   public void requestGestureSuggestions(InputPointers inputPointers, int sessionId) {
      this.requestSuggestions(inputPointers, sessionId, true);
   }

   @Override 
   public boolean handleMessage(Message message) {
      // Other message codes are ignored but still reported as handled.
      if (message.what == 1) {
         this.latinIME.getSuggestedWords(message.arg1, (Suggest.OnGetSuggestedWordsCallback)message.obj);
      }

      return true;
   }

   static {
      // NO_OP keeps the inherited requestSuggestions, but since its enable does nothing, enabled
      // stays false and that method returns at its first check before touching the null fields.
      NO_OP = new InputLogicHandler() {
         @Override 
         public final void sendSuggestionRequest(int inputStyle, int sessionId, Suggest.OnGetSuggestedWordsCallback listener) {
         }

         @Override
         public final void disable() {
         }

         @Override
         public final void enable() {
         }

         @Override
         public final void requestWordSuggestions(InputPointers inputPointers, int sessionId) {
         }

         @Override
         public final void cancelPendingRequests() {
         }

         @Override
         public final void requestGestureSuggestions(InputPointers inputPointers, int sessionId) {
         }

         @Override 
         public final boolean handleMessage(Message message) {
            return true;
         }
      };
   }
}
