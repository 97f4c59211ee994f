/*
 * Integer ids that name bindable properties, passed to notifyPropertyChanged so that only the
 * bindings for one property refresh.
 */
package com.quaveria.androidcommon;

/**
 * generated
 */
public class BR {
  /**
   * Id 0 stands for all properties; BaseObservable.notifyChange sends this id.
   */
  public static final int _all = 0;

  public static final int checked = 1;

  public static final int comments = 2;

  public static final int containsImages = 3;

  public static final int enableDescription = 4;

  public static final int enableHedonic = 5;

  public static final int enableTrueToBrand = 6;

  public static final int flavorMapNames = 7;

  /**
   * Sent by TrainingEditAttributeViewModel.toggleIntensity after it rebuilds the intensity text.
   */
  public static final int intensityString = 8;

  public static final int isBlind = 9;

  public static final int isHideTags = 10;

  public static final int model = 11;

  public static final int modelAddImage = 12;

  public static final int modelImage = 13;

  public static final int notTrueToBrand = 14;

  public static final int showAddImage = 15;

  public static final int showRelated = 16;

  public static final int showTextRequired = 17;

  public static final int trueToBrand = 18;
}
