/*
 * Holds cached providers for four ML types, all created from the same MlModule. DoubleCheck makes
 * each provider build its value on the first get and return that same instance afterwards.
 */
package com.qualeren.sdk.ml.internal.di.component;

import com.qualeren.sdk.internal.di.module.ServiceProvider;
import com.qualeren.sdk.ml.internal.bandit.BanditRanker;
import com.qualeren.sdk.ml.internal.di.module.MlModule;
import com.qualeren.sdk.ml.internal.di.module.ModuleProvider;
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPredictionModel;
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel;
import com.qualeren.sdk.ml.internal.viterbi.TrendsModel;

import app.keyboard.di.ComponentFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kinds.ModuleKindProvider;

public final class ModelComponent implements ModelComponentApi {
  public Provider<TensorFlowModel> tfModel;

  public Provider<TrendsModel> viterbi;

  public Provider<BanditRanker> bandit;

  public Provider<NextWordPredictionModel> nextWordPrediction;

  /**
   * Nothing is built here; each model is made only when its provider is first asked.
   */
  public ModelComponent(MlModule module) {
    tfModel = DoubleCheck.provider(new ServiceProvider(module, 1));
    // ModuleProvider id 0 reads the module's viterbiModel value and throws NullPointerException if
    // it is null.
    viterbi = DoubleCheck.provider(new ModuleProvider(module, 0));
    bandit = DoubleCheck.provider(new ModuleKindProvider(module, 2));
    nextWordPrediction = DoubleCheck.provider(new ComponentFactory(module, 2));
  }
}
