/*
 * Stand-in for the customer-service chat SDK's settings (shared.kefu.sdk.config.SdkConfig, not served
 * here): the one switch the app sets.
 */
package shared.kefu.sdk.config;

public class SdkConfig {

    public boolean enabled = true;
}
