/*
 * Provider that assembles an ApiRequestBody.RequiredRequestBody from a uuid provider and a token
 * provider, asking both afresh on every get().
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import di.Provider;

public final class ApiRequestBody_RequiredRequestBody_Factory implements Provider<ApiRequestBody.RequiredRequestBody> {
  private final Provider<String> uuidProvider;

  private final Provider<String> tokenProvider;

  public ApiRequestBody_RequiredRequestBody_Factory(Provider<String> uuidProvider,
      Provider<String> tokenProvider) {
    this.uuidProvider = uuidProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ApiRequestBody.RequiredRequestBody get() {
    // The uuid provider is queried before the token provider, and the values reach the constructor
    // in that order, uuid then token. Because both are Strings, swapping the two providers in
    // create() would swap the values without any compile error.
    return newInstance(uuidProvider.get(), tokenProvider.get());
  }

  public static ApiRequestBody_RequiredRequestBody_Factory create(
      Provider<String> uuidProvider, Provider<String> tokenProvider) {
    return new ApiRequestBody_RequiredRequestBody_Factory(uuidProvider, tokenProvider);
  }

  public static ApiRequestBody.RequiredRequestBody newInstance(String uuid, String token) {
    return new ApiRequestBody.RequiredRequestBody(uuid, token);
  }
}
