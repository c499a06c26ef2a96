// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the client's sound player; a sound plays until stopped or finished.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    /** Sounds playing now. */
    public final List<ISound> playing = new ArrayList<>();
    /** Every sound started, in order. */
    public final List<ISound> played = new ArrayList<>();

    public void func_147682_a(ISound sound) {
        played.add(sound);
        if (!playing.contains(sound)) playing.add(sound);
    }

    public void func_147683_b(ISound sound) {
        playing.remove(sound);
    }

    public boolean func_215294_c(ISound sound) {
        return playing.contains(sound);
    }

    /** Host action: the sound has played to its end. */
    public void finish(ISound sound) {
        playing.remove(sound);
    }
}
