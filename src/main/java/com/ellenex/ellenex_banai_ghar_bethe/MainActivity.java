package com.ellenex.ellenex_banai_ghar_bethe;

// The "my" channel's video list: pakka_local's screen for its own playlist.
public class MainActivity extends pakka_local {
    {
        playlistId = "YOUR_PLAYLIST_ID";
    }
}
