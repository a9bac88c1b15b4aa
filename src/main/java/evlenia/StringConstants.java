package evlenia;

public class StringConstants {
    public static final String stringConstant001 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant002 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant003 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant004 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant005 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant006 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant007 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant008 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant009 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String str = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant011 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant012 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant013 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant014 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant015 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant016 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant017 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant018 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant019 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant020 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant021 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant022 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant023 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant024 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant025 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant026 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant027 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant028 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant029 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant030 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant031 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant032 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant033 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant034 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant035 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant036 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant037 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant038 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant039 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant040 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant041 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant042 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant043 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant044 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant045 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant046 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant047 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant048 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant049 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant050 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant051 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant052 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant053 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant054 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant055 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant056 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant057 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant058 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant059 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant060 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant061 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant062 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant063 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant064 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant065 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant066 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant067 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant068 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant069 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant070 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant071 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant072 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant073 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant074 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant075 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant076 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant077 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant078 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant079 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant080 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant081 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant082 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant083 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant084 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant085 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant086 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant087 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant088 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant089 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant090 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant091 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant092 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant093 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant094 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant095 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant096 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant097 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant098 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant099 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant100 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant101 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant102 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant103 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant104 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant105 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant106 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant107 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant108 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant109 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant110 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant111 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant112 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant113 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant114 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant115 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant116 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant117 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant118 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant119 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant120 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant121 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant122 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant123 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant124 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant125 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant126 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant127 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant128 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant129 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant130 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant131 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant132 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant133 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant134 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant135 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant136 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant137 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant138 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant139 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant140 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant141 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant142 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant143 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant144 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant145 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant146 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant147 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant148 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant149 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant150 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant151 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant152 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant153 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant154 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant155 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant156 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant157 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant158 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant159 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant160 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant161 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant162 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant163 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant164 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant165 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant166 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant167 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant168 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant169 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant170 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant171 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant172 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant173 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant174 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant175 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant176 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant177 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant178 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant179 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant180 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant181 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant182 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant183 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant184 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant185 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant186 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant187 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant188 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant189 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant190 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant191 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant192 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant193 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant194 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant195 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant196 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant197 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant198 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant199 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant200 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant201 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant202 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant203 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant204 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant205 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String browser = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant207 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant208 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant209 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant210 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant211 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant212 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant213 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant214 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant215 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant216 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant217 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant218 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant219 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant220 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant221 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant222 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant223 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant224 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant225 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant226 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant227 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant228 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant229 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant230 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant231 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant232 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant233 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant234 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant235 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant236 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
