package com.dorberix.tapp.core.utils;

/**
 * The public data (/niuyun-service/system/publicdata) the pickers and dialogs choose from.
 */
public class PublicData {
}
