package com.luck.picture.lib.engine

// Stand-in for PictureSelector's ImageEngine: it drew the picker's own grid, which the system picker
// used by this stand-in replaces, so it declares nothing.
interface ImageEngine
