/*
 * Empty marker interface that declares no methods or behaviour of its own.
 */
package app.record.core.ui.vip.listener;

public interface OpenVipTag {
}
