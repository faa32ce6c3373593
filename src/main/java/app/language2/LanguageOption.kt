package app.language2

import android.os.Parcel
import android.os.Parcelable
import app.language.LanguageSelection

/**
 * Modelo para un idioma individual dentro de un grupo (ej. "Español latino").
 */
class LanguageOption(
    override val flag: Int?,
    override val languageName: String,
    override val languageCode: String,
    val parentLanguageCode: String?
) : LanguageSelection, Parcelable {

    /**
     * Empty when flag is null, otherwise a one-element list holding the flag.
     */
    override val flags: List<Int>
        get() = listOfNotNull(flag)

    companion object {
        // Creador para deserializar el objeto desde un Parcel
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageOption> = LanguageSingleModelCreator()
    }

    // Devuelve un código de contenido (siempre 0 aquí)
    override fun describeContents(): Int = 0

    // Compara objetos de tipo LanguageOption por igualdad estructural
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageOption) return false

        if (flag != other.flag) return false
        if (languageName != other.languageName) return false
        if (languageCode != other.languageCode) return false
        // Two null parent codes count as equal.
        if (parentLanguageCode != other.parentLanguageCode) return false

        return true
    }

    // Genera un hashCode basado en todos los campos
    override fun hashCode(): Int {
        var result = flag?.hashCode() ?: 0
        result = 31 * result + languageName.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + (parentLanguageCode?.hashCode() ?: 0)
        return result
    }

    // Representación en texto (útil para debugging)
    override fun toString(): String {
        return "FOLanguageSingleModel(flag=$flag, languageName=$languageName, languageCode=$languageCode, parentLanguageCode=$parentLanguageCode)"
    }

    // Serializa el objeto en un Parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 indica que no hay bandera; 1 va seguido del valor de la bandera
        if (flag == null) {
            // LanguageGroup writes its children through this method, so changing this layout also
            // changes the group's parcel format.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flag)
        }
        dest.writeString(languageName)
        dest.writeString(languageCode)
        // writeString accepts null and it is read back as null, so this is the only string read
        // without !!.
        dest.writeString(parentLanguageCode)
    }

    // Deserializador para objetos de tipo LanguageOption
    class LanguageSingleModelCreator : Parcelable.Creator<LanguageOption> {
        override fun createFromParcel(source: Parcel): LanguageOption {
            // This first int is the presence marker, not the flag itself; any nonzero value means
            // a flag value follows.
            val flag = source.readInt();
            // Si flag es 0, no hay bandera y queda en null
            return LanguageOption(
                flag = if (flag == 0) null else source.readInt(), // 0 = null
                languageName = source.readString()!!,
                languageCode = source.readString()!!,
                parentLanguageCode = source.readString()
            )
        }

        override fun newArray(size: Int): Array<LanguageOption?> = arrayOfNulls(size)
    }
}
