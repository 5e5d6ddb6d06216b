package dependencies

import gifs.di.TenorModule

/** The GIF component's module (GifsComponent passes it to TenorGifsProvider as the Tenor module). */
open class GifsDependency : TenorModule()
