package app.language2

import android.os.Parcel
import android.os.Parcelable
import app.language.LanguageSelection

/**
 * Modelo que representa un idioma simple
 */
class LanguageItem(
    override val flag: Int?,
    override val languageName: String,
    override val languageCode: String
) : LanguageSelection, Parcelable {

    /**
     * Empty when flag is null, otherwise a one-element list holding the flag.
     */
    override val flags: List<Int>
        get() = listOfNotNull(flag); // Convierte la bandera a una lista si no es nula

    // Creador para obtener instancias de LanguageItem desde un Parcel
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageItem> = LanguageModelCreator()
    }

    // Método que devuelve un código de contenido (siempre retorna 0 en este caso)
    override fun describeContents(): Int = 0

    // Sobrescribimos equals para comparar objetos de tipo LanguageItem por su contenido
    override fun equals(other: Any?): Boolean {
        if(this === other) return true; // Si es la misma referencia, son iguales
        if(other !is LanguageItem) return false; // Si el otro objeto no es de la misma clase, no son iguales
        if(flag != other.flag) return false; // Si las banderas son diferentes, no son iguales
        if(languageName != other.languageName) return false; // Si los nombres son diferentes, no son iguales
        if(languageCode != other.languageCode) return false; // Si los códigos son diferentes, no son iguales
        return true;
    }

    // Sobrescribimos hashCode según la implementación predeterminada de data class
    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal items always hash alike; a null flag
        // contributes 0.
        var result = flag?.hashCode() ?: 0
        result = 31 * result + languageName.hashCode()
        result = 31 * result + languageCode.hashCode()
        return result
    }

    // Sobrescribimos toString según la implementación predeterminada de data class
    override fun toString(): String =
        "FOLanguageModel(flag=$flag, languageName=$languageName, languageCode=$languageCode)"

    // Método para escribir el objeto en un Parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 indica que no hay bandera; 1 va seguido del valor de la bandera
        if (flag == null) {
            // The marker int lets a missing flag be told apart from any flag value. The reader
            // reads a second int only when the marker is nonzero.
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(flag);
        }
        // Write order must match LanguageModelCreator's read order: marker, optional flag, name,
        // code.
        dest.writeString(languageName);
        dest.writeString(languageCode);
    }

    // Clase interna para gestionar la creación de instancias desde un Parcel
    class LanguageModelCreator : Parcelable.Creator<LanguageItem> {
        override fun createFromParcel(source: Parcel): LanguageItem {
            // This first int is the presence marker, not the flag itself.
            val flag = source.readInt();
            // Un 0 indica que no hay bandera, por lo que queda en null
            return LanguageItem(
                flag = if (flag == 0) null else source.readInt(),
                languageName = source.readString()!!,
                languageCode = source.readString()!!
            )
        };

        // Método para crear un nuevo array de LanguageItem
        override fun newArray(size: Int): Array<LanguageItem?> {
            return arrayOfNulls(size);
        };
    };
};
