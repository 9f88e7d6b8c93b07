/*
 * Empty marker type; VoiceTranViewHolder casts it to TranslatorFileCallback before any use.
 */
package app.voice.translate.adapter;

public interface ItemListener {
}
