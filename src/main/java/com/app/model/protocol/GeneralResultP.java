package com.app.model.protocol;

/**
 * A reply that carries nothing but the result.
 */
public class GeneralResultP extends BaseProtocol {
}
